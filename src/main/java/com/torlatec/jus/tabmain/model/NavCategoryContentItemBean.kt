/*
 * Declares an empty class with no properties or methods.
 */
package com.torlatec.jus.tabmain.model

class NavCategoryContentItemBean
