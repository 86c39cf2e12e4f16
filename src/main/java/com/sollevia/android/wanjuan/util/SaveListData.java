package com.sollevia.android.wanjuan.util;

/**
 * Declares no fields or methods, so it has no behavior of its own.
 */
public class SaveListData {

}
