/*
 * Holds the default path prefix for InstallKeyApi, writable only within this file.
 */
package com.milevo.toastcamcore.net.service

var prefix = "install/json/biz/"
  private set
