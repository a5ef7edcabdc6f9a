/*
 * Advances a discover carousel from a given row to the next one by smooth scrolling and updates
 * its page dots to match, wrapping from the last row back to the first. The row index is fixed
 * when the runnable is built.
 */
package app.discover.ui;

import app.helpers.AppHelpers;

public final class CarouselAdvanceRunnable implements Runnable {
    public final int rowIndex;
    public final DiscoverCarouselView owner;

    public CarouselAdvanceRunnable(int rowIndex, DiscoverCarouselView discoverCarouselView) {
        this.rowIndex = rowIndex;
        this.owner = discoverCarouselView;
    }

    @Override
    public final void run() {
        int rowIndex = this.rowIndex;
        DiscoverCarouselView discoverCarouselView = this.owner;
        AppHelpers.checkParameterNotNull(discoverCarouselView, "this$0");
        int nextRow = rowIndex + 1;
        // Move to the next row, wrapping around to the first one after the last
        try {
            // With 3 items, row 1 scrolls to 2, and row 2 gives next 3, which is not below 3, so
            // it wraps to 0. A row past the end does nothing, and any exception here is caught and
            // ignored.
            if (nextRow < discoverCarouselView.adapter.getItems().size()) {
                discoverCarouselView.binding.discoverCarousel.smoothScrollToPosition(nextRow);
                discoverCarouselView.showPageDots(nextRow);
            } else if (rowIndex == discoverCarouselView.adapter.getItems().size() - 1) {
                discoverCarouselView.binding.discoverCarousel.smoothScrollToPosition(0);
                discoverCarouselView.showPageDots(0);
            }
        } catch (Exception e) {
        }
    }
}
