package com.velnobex.peace.util;

/**
 * The scaleViewModel variable of fragment_msg_detail; the layout binds nothing from it.
 */
public class ScaleImageViewSetHeight {
}
