/*
 * Roots the generated resource API: readBytes and getUri prefix a relative path with the package's
 * composeResources folder, and the empty nested objects are receivers for extensions such as
 * Res.drawable.app_icon_512.
 */
package com.lorrera.app.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  /**
   * The path is appended unchecked, so readBytes("drawable/logo_hey_bou.png") reads
   * .../drawable/logo_hey_bou.png.
   */
  @ExperimentalResourceApi
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.lorrera.app.generated.resources/" + path)

  @ExperimentalResourceApi
  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/com.lorrera.app.generated.resources/" + path)

  public object drawable

  public object string

  public object font

  public object plurals

  public object array
}
