/*
 * A reason entry that SelectionHelper can select, holding an id, a title and its own selected
 * flag.
 */
package com.a3733.gamebox.gift.bean

import selection.SelectionHelper

class BeanGiftReasons(title: String) : SelectionHelper.Selectable {
    var id: Int = 0
    private var title: String? = null
    private var isSelect: Boolean = false


    init {
        this.title = title;
    }

    /**
     * Falls back to an empty string so callers never receive null.
     */
    fun getTitle(): String {
        return title ?: ""
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun isSelected(): Boolean {
        return this.isSelect;
    }

    /**
     * Only stores the flag; SelectionHelper decides when it changes.
     */
    override fun setSelected(isSelect: Boolean) {
        this.isSelect = isSelect;
    }
}
