/*
 * Maps a list index to a key by applying key to that item.
 */
package unnamed

class ItemKey(val key: (Any) -> Any, val items: List<Any>): (Int) -> Any { override fun invoke(index: Int): Any = key(items[index]) }
