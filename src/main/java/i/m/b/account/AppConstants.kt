/*
 * Holds one private tag string, which nothing outside this object can read.
 */
package i.m.b.account

object AppConstants {
    private const val CLOUD_TAG = "jus-cloud"
}
