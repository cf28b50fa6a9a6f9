/*
 * Lists five named video resize modes, with FIT as ordinal zero.
 */
package com.renvolia.framework.base.video

enum class ResizeMode {FIT, FIXED_WIDTH, FIXED_HEIGHT, FILL, ZOOM}
