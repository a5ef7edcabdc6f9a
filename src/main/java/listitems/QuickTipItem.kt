package listitems

/** The quick-tip row at the top of the Browse list. */
class QuickTipItem
