// Stand-in for the ad service's banner component, with no network: a blank placeholder in its
// form's layout, hidden until made visible. LoadAd reports an ad loaded at once.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class ThunkableAdMobBanner implements Component {
    private final View view;
    private String adUnitId;
    private boolean testMode;

    public ThunkableAdMobBanner(Form container) {
        view = new View(container);
        view.setBackgroundColor(Color.LTGRAY);
        view.setVisibility(View.GONE);
        int height = Math.round(50 * container.getResources().getDisplayMetrics().density);
        container.layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, height);
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void LoadAd() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
