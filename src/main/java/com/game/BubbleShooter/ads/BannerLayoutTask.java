/*
 * Runnable that rebuilds the banner's layout params from the owner's anchor rule and margins, then
 * adds the shared view to the owner's container or updates the params of the view already there.
 */
package com.game.BubbleShooter.ads;

import android.widget.RelativeLayout;

@SuppressWarnings("deprecation")
class BannerLayoutTask implements Runnable {

	final BannerAd owner;
    
    BannerLayoutTask(BannerAd owner)
    {
        this.owner = owner;
    }
	

	@Override
	public void run() {
		RelativeLayout.LayoutParams params = new
				RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
						                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(owner.anchorRule, RelativeLayout.TRUE);
        params.leftMargin = owner.marginLeft;
        params.topMargin = owner.marginTop;

        try
        {
	        // indexOfChild gives -1 only when the view is not a direct child; addView then throws
	        // IllegalStateException if the view has another parent, which is caught below.
	        if(owner.container.indexOfChild(BannerAd.adView) == -1)
	        {
	        	owner.container.addView(BannerAd.adView, params);
	        }
	        else
	        {
	        	BannerAd.adView.setLayoutParams(params);
	        }
        }
        catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
