package com.garrilix.common.bean

/**
 * Asks the main screen to put replaceTab in the place of the tab whose id is targetTab's id; a
 * null replaceTab removes that tab.
 */
class ReplaceFragmentBean(var replaceTab: TabBean?, var targetTab: TabBean)
