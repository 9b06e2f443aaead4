/*
 * Memberless marker that BlankCamera and GroupCamera implement alongside Depth.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep

@Keep
interface CameraItem
