package com.nornevel.dots;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BannerAdFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_ad_banner, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Handler h = new Handler();
		// Load the banner with a delay and put it above the game view
		h.postDelayed(new Runnable() {

			public void run() {
				// Runs five seconds after creation; nothing is loaded if the fragment's view is gone
				// by then.
				if (getView() == null) {
					return;
				}
				AdView mAdView = (AdView) getView().findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView.loadAd(adRequest);
				// Raised so the banner draws above the game view sharing the layout.
				mAdView.bringToFront();
			}
		}, 5000L);
	}

}
