/*
 * Binds HomeFragment's views. The constructor looks up the tab indicator and pager by id and puts
 * them in the fragment's fields. It also routes clicks on the settings icon to onViewClicked.
 * unbind clears those fields and the listener.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.tablayout.DynamicPagerIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
	private HomeFragment target;

	/**
	 * Kept so that unbind can remove the click listener.
	 */
	private View settingIvView;

	@UiThread
	public HomeFragment_ViewBinding(final HomeFragment target, View source) {
		this.target = target;

		View view;
		target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", DynamicPagerIndicator.class);
		target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onViewClicked'");
		settingIvView = view;
		// Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive in quick
		// succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeFragment target = this.target;
		// Bindings can be cleared only once; a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.homeTab = null;
		target.homeVp = null;

		settingIvView.setOnClickListener(null);
		settingIvView = null;
	}
}
