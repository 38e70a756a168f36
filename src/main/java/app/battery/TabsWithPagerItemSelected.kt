package app.battery

/** Whether this tab is the selected one ([TabsWithPagerItem.isSelected]), as the tab row reads it. */
val TabsWithPagerItem.selected: Boolean
    get() = isSelected
