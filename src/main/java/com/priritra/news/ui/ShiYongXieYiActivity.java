package com.priritra.news.ui;

import android.app.Activity;

public class ShiYongXieYiActivity extends Activity {
}
