/*
 * Callback contract that receives a single integer count value.
 */
package listener

interface CountListener{
    fun onCount(count:Int)
}
