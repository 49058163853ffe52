/*
 * Holds one colour int, the entry type of the sticker colour list.
 */
package ly.img.android.pesdk.ui.panels.item

class ColorItem(val color: Int)
