/*
 * A message with an integer type; reading msg gives an empty string when no text is set.
 */
package com.a3733.gamebox.gift.bean

class BeanGiftServiceMsg(
    var type: Int
) {

    var msg: String? = null
        get() = field ?: ""


    constructor(msg: String?, type: Int) : this( type) {
        this.msg = msg;
    }

    constructor() : this(0)

}
