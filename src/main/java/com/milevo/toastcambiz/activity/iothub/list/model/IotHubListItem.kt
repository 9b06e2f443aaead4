/*
 * Common base type that lets headers, hubs, empties and dividers share one list.
 */
package com.milevo.toastcambiz.activity.iothub.list.model

abstract class IotHubListItem
