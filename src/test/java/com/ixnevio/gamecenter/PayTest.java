/*
 * Drives the activity's pay flow against the test game server and checks what the player sees. A
 * test signs a player in, loads a product list, calls pay with a product id and an extra string,
 * then follows the get_change_order line, the confirmation dialog and the pay_success or
 * pay_failed reply with its toast. The server's balances map decides the outcome.
 */
package com.ixnevio.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Purchases through the game server's pay callback. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Signs in and logs into game server 2, returning once user_session is heard, so later order
     * lines carry server id 2.
     */
    private static Game inServer(String card) throws Exception {
        Game game = Game.signedIn(card);
        game.activity.accountLoginServer("2");
        game.await("onMessage: user_session|");
        return game;
    }

    /**
     * One step lets the pending confirmation dialog show before the latest dialog's positive
     * button is clicked.
     */
    private static void confirm(Game game) {
        game.step();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void productListIsNeededAndAClosedTierIsRefused() throws Exception {
        Game game = inServer(Game.card(30));
        // Paying before getGoodsList has filled the product list is refused with a toast.
        game.activity.pay("1001", "");
        game.step();
        assertEquals("没有商品列表信息,请先获取商品列表", ShadowToast.getTextOfLatestToast());
        game.activity.getGoodsList();
        game.await("onMessage: pay_goods_list|");
        // Even with the list loaded, product 1004 is refused; the zero wait checks that no order
        // line was heard at all.
        game.activity.pay("1004", "");
        game.step();
        assertEquals("该档位不能充值，麻烦联系客服！", ShadowToast.getTextOfLatestToast());
        assertFalse(game.heard("get_change_order", 0));
    }

    @Test
    public void minorAccountCannotPay() throws Exception {
        // card(12) gives an account that pay refuses as a minor's, before any order is asked for.
        Game game = inServer(Game.card(12));
        game.activity.getGoodsList();
        game.await("onMessage: pay_goods_list|");
        game.activity.pay("1001", "");
        game.step();
        assertEquals("您的账号为未成年人账号，根据防沉迷系统规则，该账号无法充值", ShadowToast.getTextOfLatestToast());
        assertFalse(game.heard("get_change_order", 0));
    }

    @Test
    public void purchaseWithoutBalanceFailsWithTheServersMessage() throws Exception {
        Game game = inServer(Game.card(30));
        game.activity.getGoodsList();
        game.await("onMessage: pay_goods_list|");
        game.activity.pay("1001", "");
        String order = game.await("onMessage: get_change_order|");
        // The order line echoes server 2 from inServer, product 1001 and the platform user id.
        assertTrue(order, order.contains("get_change_order|2|1001|" + game.activity.mPlatformUserId + "|"));
        game.step();
        assertEquals("确认购买60元宝？", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        confirm(game);
        game.await("onMessage: pay_failed|");
        game.step();
        // With no balance set, the server's own failure message becomes the toast.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(game.heard("pay_success", 100));
    }

    @Test
    public void purchaseWithBalanceSucceedsOnce() throws Exception {
        Game game = Game.started();
        String openId = game.login(Game.card(30));
        game.await("onMessage: login_success|");
        // 500 put on the server must leave the 200 checked at the end, so product 2001 costs 300.
        game.server.balances.put(openId, 500);
        game.activity.getGoodsList_pro();
        game.await("onMessage: pay_goods_list_pro|");
        // The extra argument month is carried into the order line after the user id.
        game.activity.pay("2001", "month");
        assertTrue(game.await("onMessage: get_change_order|").contains("|2001|" + game.activity.mPlatformUserId + "|month|"));
        confirm(game);
        game.await("onMessage: pay_success|");
        assertFalse(game.heard("pay_failed", 100));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(200), game.server.balances.get(openId));
    }
}
