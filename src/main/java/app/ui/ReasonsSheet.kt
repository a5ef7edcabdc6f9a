package app.ui

/** The rating sheet under the name its height listener (SheetHeightListener) uses: one sheet, RatingBottomSheet. */
typealias ReasonsSheet = RatingBottomSheet
