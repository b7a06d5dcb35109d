/*
 * Checks the game-server reads the activity makes, each by calling an activity method and awaiting
 * the Unity message it sends back. Server list, user info, server login, balance and role report
 * use a signed-in player; the goods lists do not. Failures are shown by calling before login, by
 * asking for an unknown server, or by pointing the balance URL at a path the server does not
 * serve.
 */
package com.ixnevio.gamecenter;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's reads from the game server after login: servers, user, products, balance, role. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    @Test
    public void serverListAndUserInfoComeFromTheLoginReply() throws Exception {
        Game game = Game.started();
        game.activity.getServerList();
        // Before login the list fails; after it the list includes server 3 and user info names the
        // platform user id.
        game.await("onMessage: get_server_list_failed|");
        game.login(Game.card(30));
        game.await("onMessage: login_success|");
        game.activity.getServerList();
        assertTrue(game.await("onMessage: get_server_list_success|").contains("\"id\":\"3\""));
        game.activity.getUserInfo();
        assertTrue(game.await("onMessage: user_info|").contains("\"userid\":\"" + game.activity.mPlatformUserId + "\""));
    }

    @Test
    public void serverLoginGivesASessionForAKnownServer() throws Exception {
        Game game = Game.signedIn(Game.card(30));
        game.activity.accountLoginServer("3");
        assertTrue(game.await("onMessage: user_session|").contains("\"sid\":\"3\""));
        // Server 9 is unknown to the test server, so the login answers auth_failed.
        game.activity.accountLoginServer("9");
        game.await("onMessage: auth_failed|");
    }

    @Test
    public void goodsListsAreReadAndSent() throws Exception {
        Game game = Game.started();
        game.activity.getGoodsList();
        assertTrue(game.await("onMessage: pay_goods_list|").contains("\"id\":\"1001\""));
        game.activity.getGoodsList_pro();
        assertTrue(game.await("onMessage: pay_goods_list_pro|").contains("\"id\":\"2001\""));
        // Both product lists are kept on the activity as well as sent to the game.
        assertTrue(game.activity.mProductList.length() > 0 && game.activity.mProductList_pro.length() > 0);
    }

    @Test
    public void balanceQueryAnswersTheBalanceOrFails() throws Exception {
        Game game = Game.signedIn(Game.card(30));
        game.activity.selectMoneyPlatform();
        // A signed-in player with no balance set on the server reads 0.
        game.await("onMessage: select_success|0");
        game.activity.mSelectUrl = game.activity.domain_url + "/nothing";
        game.activity.selectMoneyPlatform();
        game.await("onMessage: select_failed|");
    }

    @Test
    public void roleReportReachesTheServer() throws Exception {
        Game game = Game.signedIn(Game.card(30));
        game.activity.accountLoginServer("2");
        game.await("onMessage: user_session|");
        // Level 12 and server 2 go in as the third and fourth arguments and must come out as
        // level=12 and serverid=2 in the stored report, with the space in the role name kept.
        game.activity.ykGameRoleInfo("r1", "关 羽", "12", "2", "2服", "", "1700000000");
        game.await("sendRoleinfo:");
        String role = game.server.roles.get(game.activity.mPlatformUserId);
        assertTrue(role, role.contains("rolename=关 羽") && role.contains("serverid=2") && role.contains("level=12"));
    }
}
