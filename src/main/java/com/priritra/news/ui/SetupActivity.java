package com.priritra.news.ui;

import android.app.Activity;

public class SetupActivity extends Activity {
}
