package com.quavivex.app;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Shadows that let the framework's own tab and activity-group code run under Robolectric, whose
 * built-in ones fake it.
 */
public class HostShadows {

	/**
	 * An embedded activity's parent is the real one that LocalActivityManager gave it, and its
	 * finish() is the real one, which hands it to that parent.
	 */
	@Implements(Activity.class)
	public static class ParentActivity extends ShadowActivity {
		@Implementation
		protected Activity getParent() {
			Activity parent = super.getParent();
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
		}

		@Implementation
		protected void finish() {
			if (ReflectionHelpers.getField(realActivity, "mParent") != null)
				reflector(ActivityReflector.class, realActivity).finish();
			else
				super.finish();
		}
	}

	@ForType(Activity.class)
	interface ActivityReflector {
		@Direct
		void finish();
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ParentActivity {
	}

	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ActivityGroupShadow {
	}

	@Implements(TabHost.class)
	public static class TabHostShadow extends org.robolectric.shadows.ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	@Implements(SdkSandboxActivityAuthority.class)
	public static class SandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
