/*
 * Dialog that offers QQ or WeChat login, with its layout and buttons looked up by name through
 * ResourceUtils. Each button sets the static BaseMainActivity.click_login flag, passes its type
 * code to the LoginListener and cancels the dialog. setLoginListener must be called before a
 * button is tapped, because the click handlers call the listener without checking for null.
 */
package com.ixnevio.gamecenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixnevio.gamecenter.utl.ResourceUtils;

public class LoginChooseDialog extends Dialog {


    /**
     * Kept for the name-based resource lookups in onCreate.
     */
    Context context;
    LoginListener loginListener;

    public LoginChooseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoginChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setLoginListener(LoginListener loginListener){
        this.loginListener =loginListener;
    }

    Button qqLogin;
    Button weixinLogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId(context,"ixnevio_logindialog"));
        qqLogin = findViewById(ResourceUtils.getId(context,"ixnevio_qqlogin"));
        weixinLogin = findViewById(ResourceUtils.getId(context,"ixnevio_weixinlogin"));
        // A tap outside does not close it, so the user has to pick a button or use back.
        this.setCanceledOnTouchOutside(false);
        qqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseMainActivity.click_login =true;
                // 1 = QQ login
                loginListener.onComplete(1);
                // Cancelling after the callback means any cancel listener runs after onComplete.
                cancel();
            }
        });
        weixinLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseMainActivity.click_login =true;
                // 0 = WeChat login
                loginListener.onComplete(0);
                cancel();
            }
        });

    }
}
