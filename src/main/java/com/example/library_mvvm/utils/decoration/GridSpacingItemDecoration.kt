package com.example.library_mvvm.utils.decoration

/** The grid spacing that the common widgets use, under the name that the answerqy screens import. */
typealias GridSpacingItemDecoration = com.garrilix.common.widget.GridSpacingItemDecoration
