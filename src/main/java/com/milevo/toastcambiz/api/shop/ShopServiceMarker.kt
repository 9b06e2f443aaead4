/*
 * Declares an empty interface; implementing it adds only this type.
 */
package com.milevo.toastcambiz.api.shop

interface ShopServiceMarker
