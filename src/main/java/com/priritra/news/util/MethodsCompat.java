/*
 * Static passthrough that asks the activity to play these enter and exit animations.
 */
package com.priritra.news.util;

import android.app.Activity;

public class MethodsCompat {

	// 切换界面时的动画
	public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
		activity.overridePendingTransition(enterAnim, exitAnim);
	}
}
