/*
 * Applies each emitted Margins value to two groups of views: it adds the top delta to the top
 * padding of the first group and the bottom delta to the bottom padding of the second, leaving the
 * other sides untouched.
 */
package app.callbacks;

import app.helpers.AppHelpers;
import app.insets.InsetsObserver;
import io.reactivex.rxjava3.functions.Consumer;

import android.view.View;

/**
 * Holds the views (top ones, bottom ones) whose padding follows the window's insets.
 */
public final class ViewCallback implements Consumer
{
    public final int type;
    public final Object first;
    public final Object second;
    
    
    public ViewCallback(Object first, Object second, int type)
    {
        this.type = type;
        this.first = first;
        this.second = second;
    }
    
    
    @Override
    public final void accept(Object value)
    {
        View[] topElements = (View[]) first;
        View[] bottomElements = (View[]) second;
        InsetsObserver.Margins margins = (InsetsObserver.Margins) value;
        AppHelpers.checkParameterNotNull(topElements, "$topElements");
        AppHelpers.checkParameterNotNull(bottomElements, "$bottomElements");
        // Padding is added to rather than replaced, so a view with top padding 16 and a topDelta
        // of 24 ends at 40; an empty array changes nothing.
        for(View topView : topElements)
        {
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + margins.topDelta, topView.getPaddingRight(), topView.getPaddingBottom());
        }
        for(View bottomView : bottomElements)
        {
            bottomView.setPadding(bottomView.getPaddingLeft(), bottomView.getPaddingTop(), bottomView.getPaddingRight(), bottomView.getPaddingBottom() + margins.bottomDelta);
        }
    }
}
