/*
 * Hosts the app's main screen: a toolbar with a user icon and a search icon, two bottom tabs that
 * swap NewsFragment and SpecialFragment into one container, and a left sliding menu for account
 * actions. onCreate wires these up in a fixed order: it binds the views, starts the push poll if
 * the app toggle is on, and restores the login from the saved file. Only then does it build the
 * tabs and the menu, whose contents depend on that login state. A daemon Timer posts message 1 to
 * a Handler every five minutes, and the Handler fetches pending items and posts one notification
 * per item. CoreData, the Application object, holds the shared login state, and the click handlers
 * read it at click time.
 */
package com.priritra.news.ui;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priritra.news.R;
import com.priritra.news.fragment.NewsFragment;
import com.priritra.news.fragment.SpecialFragment;
import com.priritra.news.model.ChangeCoreData;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.TuiSongModel;
import com.priritra.news.util.MethodsCompat;
import com.priritra.news.util.SaveValFile;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;

public class MainActivity extends FragmentActivity {
    @Bind(R.id.Left)
    TextView Left;
    @Bind(R.id.ToolbarTitle)
    TextView title;
    @Bind(R.id.Right)
    TextView Right;
    @Bind(R.id.news)
    TextView news;
    @Bind(R.id.special)
    TextView special;
    @Bind(R.id.news_label)
    TextView news_label;
    @Bind(R.id.special_label)
    TextView special_label;
    @Bind(R.id.news_ll)
    LinearLayout news_ll;
    @Bind(R.id.special_ll)
    LinearLayout special_ll;
    @Bind(R.id.ll_content)
    LinearLayout rcontent;
    /**
     * Built at the end of onCreate; the Left click handler can only run after onCreate returns, so
     * menu is assigned by then.
     */
    private SlidingMenu menu;

    /**
     * Requested as is, with null params, each time the poll fires.
     */
    private String turl = "http://api.portal.example/api/app/index.php?m=news&a=putnews&datatime=";

    Gson gson = new Gson();
    /**
     * Created as a daemon timer, so its thread does not keep the process alive; onDestroy cancels
     * it.
     */
    private Timer timer = new Timer(true);
    /**
     * Runs on the timer's background thread and only posts message 1 to handler, which moves the
     * request onto the thread that owns handler. handler is declared below, but it is already
     * assigned by the time schedule in onCreate lets run fire.
     */
    private TimerTask task = new TimerTask() {
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);  //通知Handler拉取推送
        }
    };
    /**
     * Created during field initialization, so it is bound to the looper of the thread constructing
     * the activity, the main thread. what == 1 is the only message it acts on; any other value is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A new client is made per poll; it runs the GET in the background and delivers
                // onSuccess or onFailure back through this thread's looper.
                AsyncHttpClient client = new AsyncHttpClient();//用于网络接口的调用

                RequestParams params = null;//请求的路径参数

                client.get(turl, params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                        // Any status other than 200 is ignored. A body that is not valid JSON
                        // leaves ncm null after the caught JsonSyntaxException, and the check
                        // below then skips it.
                        if (statusCode == 200) {
                            TuiSongModel ncm = null;
                            try {
                                ncm = gson.fromJson(new String(responseBody), TuiSongModel.class);//使用开源Gson解析获得的json数据
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // Notifications are posted only when the response has status 1 and at
                            // least one data entry.
                            if (ncm != null && ncm.getStatus() == 1 && ncm.getData() != null && ncm.getData().size() > 0) {

                                // Example: a poll with three entries posts notifications 1, 2 and
                                // 3 with request codes 0, 1 and 2; a later poll with two entries
                                // replaces notifications 1 and 2 and leaves 3 showing.
                                for (int i = 0; i < ncm.getData().size(); i++) {
                                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                                    int icon = R.drawable.ic_launcher;
                                    CharSequence tickerText = ncm.getData().get(i).getTitle();

                                    long when = System.currentTimeMillis();
                                    Notification notification = new Notification(icon, tickerText, when);
                                    Context context = getApplicationContext();
                                    CharSequence contentTitle = ncm.getData().get(i).getTitle();
                                    CharSequence contentText = ncm.getData().get(i).getIntroduce();
                                    // Tapping the notification opens ContentActivity with this
                                    // entry's itemid in the "_id" extra.
                                    Intent notificationIntent = new Intent(getApplication(), ContentActivity.class);
                                    notificationIntent.putExtra("_id", ncm.getData().get(i).getItemid());
                                    // Request code i keeps each entry's PendingIntent distinct
                                    // within one poll. With FLAG_UPDATE_CURRENT, a code reused by
                                    // a later poll takes the new entry's extras, matching the
                                    // notification that notify replaces under id i+1.
                                    PendingIntent contentIntent = PendingIntent.getActivity(getApplication(), i, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                    notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

                                    // Assigning sets auto-cancel as the only flag, so the
                                    // notification disappears once it is tapped.
                                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                                    // Ids start at 1 and follow the list index, so each poll
                                    // overwrites the previous poll's notifications position by
                                    // position.
                                    int HELLO_ID = i + 1;

                                    mNotificationManager.notify(HELLO_ID, notification);
                                }


                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Failures are only logged; the next timer tick makes a fresh request.
                        error.printStackTrace();
                    }
                });
            }


        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the binder looks up the views in the layout just
        // set.
        ButterKnife.bind(this);//注入视图
        final CoreData app = (CoreData) getApplication();
        title.setText("新闻");
        // The poll runs at once and then every 300000 ms (five minutes). isTogbtn is read only
        // here, so changing the toggle later has no effect until the activity is created again.
        if (app.isTogbtn()) {
            timer.schedule(task, 0, 300000);
        }
        SaveValFile svf = new SaveValFile();
        // The saved file holds JSON for ChangeCoreData. Its user info, access token and access
        // secret are copied into app only when its login state is true.
        try {
            String json = svf.readSDcard();
            ChangeCoreData capp = gson.fromJson(json, ChangeCoreData.class);
            if (capp.getLoginstate()) {
                app.setLoginstate(true);

                app.setUserinfo(capp.getUserinfo());
                app.setAccessToken(capp.getAccessToken());
                app.setAccessSecret(capp.getAccessSecret());
            }
        } catch (Exception e) {
            // Any exception while reading or parsing lands here, including the
            // NullPointerException from a null capp, and resets the saved file to an empty string.
            svf.writeSDcard("");
        }

        // The news tab is shown first, and its label colors are set to the selected blue below to
        // match.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(rcontent.getId(), new NewsFragment());
        ft.commit();

        // The icon strings fa_user and fa_search and the two tab icons are drawn with this asset
        // font, so each of those TextViews gets the typeface.
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Left.setTypeface(font);
        Right.setTypeface(font);
        news.setTypeface(font);
        special.setTypeface(font);
        news.setTextColor(getResources().getColor(R.color.actionsheet_blue));
        news_label.setTextColor(getResources().getColor(R.color.actionsheet_blue));
        Left.setTextSize(18);
        Left.setText(getResources().getText(R.string.fa_user));
        Left.setVisibility(View.VISIBLE);

        Right.setTextSize(18);
        Right.setText(getResources().getText(R.string.fa_search));
        Right.setVisibility(View.VISIBLE);

        // Login state is read at click time: signed-out users go to LoginActivity, and signed-in
        // users open the sliding menu. Touch opening is disabled for that menu below, so this
        // button is what opens it.
        Left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (!app.getLoginstate()) {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    MethodsCompat.overridePendingTransition(MainActivity.this, R.anim.activity_in_from_right, R.anim.activity_out_to_left);
                } else {
                    menu.showMenu();
                }
            }
        });
        Right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.setClass(MainActivity.this, SearchActivity.class);
                startActivity(intent);

                MethodsCompat.overridePendingTransition(MainActivity.this, R.anim.activity_in_from_right, R.anim.activity_out_to_left);
            }
        });
        // Each tab click recolors both tabs, sets the title and swaps in a new fragment instance.
        // Returning to a tab therefore rebuilds it rather than reusing the earlier fragment.
        news_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                news.setTextColor(getResources().getColor(R.color.actionsheet_blue));
                news_label.setTextColor(getResources().getColor(R.color.actionsheet_blue));
                special.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                special_label.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                title.setText("新闻");
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(rcontent.getId(), new NewsFragment());
                ft.commit();
            }
        });
        special_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                news.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                news_label.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                special.setTextColor(getResources().getColor(R.color.actionsheet_blue));
                special_label.setTextColor(getResources().getColor(R.color.actionsheet_blue));
                title.setText("专题");
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(rcontent.getId(), new SpecialFragment());
                ft.commit();
            }
        });

        //滑动菜单
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT);// 设置是左滑还是右滑，还是左右都可以滑，我这里设置的是左滑，即从左向右滑动
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE); // 设置触摸屏幕的模式
        menu.setShadowWidthRes(R.dimen.slidingmenu_offset);
        menu.setShadowDrawable(R.drawable.shadow);
        // The behind offset leaves a strip of the main content visible while the menu is open; the
        // shadow width reuses the same dimension.
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT); // 使SlidingMenu划出时主页面显示的区域，上方的状态栏还是能显示出来
        // setMenu inflates the menu layout, so every menu.findViewById call below must come after
        // it.
        menu.setMenu(R.layout.main_left_fragment);
        // The not-logged-in block follows the login state restored earlier in onCreate, which is
        // why that restore precedes the menu setup.
        if (!app.getLoginstate()) {
            menu.findViewById(R.id.nologin_ll).setVisibility(View.VISIBLE);
        } else {
            menu.findViewById(R.id.nologin_ll).setVisibility(View.GONE);
        }
        TextView username = (TextView) menu.findViewById(R.id.username_tv);
        // Shows the app name when there is no user info; otherwise shows the username from the
        // stored user info.
        username.setText(app.getUserinfo() == null ? getResources().getText(R.string.app_name) : app.getUserinfo().getData().getUsername());
        TextView shouchang_icon = (TextView) menu.findViewById(R.id.shouchang_icon);
        TextView pinglun_icon = (TextView) menu.findViewById(R.id.pinglun_icon);
        TextView shezhi_icon = (TextView) menu.findViewById(R.id.shezhi_icon);
        TextView zhuxiao_icon = (TextView) menu.findViewById(R.id.zhuxiao_icon);
        shouchang_icon.setTypeface(font);
        pinglun_icon.setTypeface(font);
        shezhi_icon.setTypeface(font);
        zhuxiao_icon.setTypeface(font);

        // This entry and pinglun_ll both require login; when signed out they open LoginActivity
        // without the slide transition.
        menu.findViewById(R.id.shouchang_ll).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (app.getLoginstate()) {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, ShouCangActivity.class);
                    startActivity(intent);

                    MethodsCompat.overridePendingTransition(MainActivity.this, R.anim.activity_in_from_right, R.anim.activity_out_to_left);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        menu.findViewById(R.id.pinglun_ll).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (app.getLoginstate()) {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, PingLunActivity.class);
                    startActivity(intent);

                    MethodsCompat.overridePendingTransition(MainActivity.this, R.anim.activity_in_from_right, R.anim.activity_out_to_left);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        // The setup screen opens whatever the login state.
        menu.findViewById(R.id.shezhi_ll).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.setClass(MainActivity.this, SetupActivity.class);
                startActivity(intent);

                MethodsCompat.overridePendingTransition(MainActivity.this, R.anim.activity_in_from_right, R.anim.activity_out_to_left);

            }
        });
        // Signs out by clearing the saved file, the login state and the user info. It then starts
        // a new MainActivity and finishes this one, so the menu and toolbar are rebuilt in the
        // signed-out state.
        menu.findViewById(R.id.zhuxiao_ll).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SaveValFile svf = new SaveValFile();
                svf.writeSDcard("");
                app.setLoginstate(false);
                app.setUserinfo(null);
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always takes the toast branch.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Example: a press at time t shows the toast and stores t; a second press before t+2000 ms
        // exits, while one at t+2500 shows the toast again and restarts the window.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Above API level 7 it brings up the home screen, reports the kill to the
                // analytics agent and ends the process with System.exit; otherwise it calls
                // restartPackage.
                if (Build.VERSION.SDK_INT > 7) {

                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    MobclickAgent.onKillProcess(this);
                    System.exit(0);
                } else {
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    am.restartPackage(getPackageName());
                }
            }
            // Returning true consumes the back press in both branches, so the default back
            // handling never finishes the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent records sessions on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the push poll. timer and task are instance fields, so a newly created activity
        // schedules its own.
        timer.cancel();
    }
}
