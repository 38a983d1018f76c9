package com.garrilix.common.bean

/**
 * Asks the main screen to put [replaceTab] in place of the tab whose id is [targetTab]'s id; a
 * null [replaceTab] removes that tab.
 */
data class ReplaceFragmentBean(val replaceTab: TabBean?, val targetTab: TabBean)
