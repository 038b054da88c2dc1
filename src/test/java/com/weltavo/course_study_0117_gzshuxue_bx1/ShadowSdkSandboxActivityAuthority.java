/*
 * Host support for Robolectric on SDK 35, not part of the app. LocalActivityManager.startActivity
 * (ResultDetail_Viewpager's pages) asks SdkSandboxActivityAuthority.isSdkSandboxActivityIntent,
 * which Robolectric's package manager cannot answer; this gives a device's answer for a plain
 * intent, false.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The class is not in the public SDK, so the shadow binds by class name.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// The app's own page intents are never sdk-sandbox activities.
		return false;
	}
}
