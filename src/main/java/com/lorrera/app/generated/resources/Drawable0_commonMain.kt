/*
 * Maps each drawable name to a DrawableResource that points at one packaged file under
 * composeResources/com.lorrera.app.generated.resources/drawable/. Each name has three pieces: a
 * private init_ function that builds the resource, a lazy property in CommonMainDrawable0 that
 * caches it, and a public Res.drawable extension that returns the cached value. Reads from the
 * extension or from _collectCommonMainDrawable0Resources go to the lazy property, which calls its
 * init_ function only on the first read. The cached instances are the only shared state, and no
 * call order is needed. A new name must appear in all three places and in the map.
 */
package com.lorrera.app.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Fills the caller's map so a resource can be found by its bare name string instead of through a
 * typed property. Every value is read through a CommonMainDrawable0 property, so one call forces
 * all 27 lazy initializers at once. It uses put, so an existing key is replaced rather than kept.
 * Nothing is cleared first, so entries for other names survive. Any caller must opt in to
 * InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys are the ids without their "drawable:" prefix, so the key "app_icon_512" yields the
  // resource whose id is "drawable:app_icon_512". Nothing checks that a key and the property
  // beside it agree, so a typo would register the right file under a wrong name.
  map.put("app_icon_512", CommonMainDrawable0.app_icon_512)
  map.put("cast_group_reference", CommonMainDrawable0.cast_group_reference)
  map.put("character_bariq", CommonMainDrawable0.character_bariq)
  map.put("character_bariq_vector", CommonMainDrawable0.character_bariq_vector)
  // Unlike the other character_ names, this one has no _vector entry, and its init function points
  // at an .xml file rather than a .png.
  map.put("character_bibi", CommonMainDrawable0.character_bibi)
  map.put("character_bou", CommonMainDrawable0.character_bou)
  map.put("character_bou_vector", CommonMainDrawable0.character_bou_vector)
  map.put("character_doud", CommonMainDrawable0.character_doud)
  map.put("character_doud_vector", CommonMainDrawable0.character_doud_vector)
  map.put("character_koko", CommonMainDrawable0.character_koko)
  map.put("character_koko_vector", CommonMainDrawable0.character_koko_vector)
  map.put("character_lafi", CommonMainDrawable0.character_lafi)
  map.put("character_lafi_vector", CommonMainDrawable0.character_lafi_vector)
  map.put("character_lulu", CommonMainDrawable0.character_lulu)
  map.put("character_lulu_vector", CommonMainDrawable0.character_lulu_vector)
  map.put("character_mish", CommonMainDrawable0.character_mish)
  map.put("character_mish_vector", CommonMainDrawable0.character_mish_vector)
  map.put("character_nomi", CommonMainDrawable0.character_nomi)
  map.put("character_nomi_vector", CommonMainDrawable0.character_nomi_vector)
  map.put("character_tini", CommonMainDrawable0.character_tini)
  map.put("character_tini_vector", CommonMainDrawable0.character_tini_vector)
  map.put("character_zayt", CommonMainDrawable0.character_zayt)
  map.put("character_zayt_vector", CommonMainDrawable0.character_zayt_vector)
  // The two launcher layers are separate entries, each backed by its own .png file.
  map.put("ic_launcher_background", CommonMainDrawable0.ic_launcher_background)
  map.put("ic_launcher_foreground", CommonMainDrawable0.ic_launcher_foreground)
  map.put("logo_hey_bou", CommonMainDrawable0.logo_hey_bou)
  // This is the last of the 27 entries. A new drawable needs a put here as well as its property,
  // or lookups by name will not find it.
  map.put("logo_hey_bou_tight", CommonMainDrawable0.logo_hey_bou_tight)
}

/**
 * Holds one cached DrawableResource per drawable. The object is internal but its properties are
 * public, so code outside the module reaches them only through the Res.drawable extensions.
 */
internal object CommonMainDrawable0 {
  /**
   * The lazy delegate uses Kotlin's default synchronized mode. The init function runs on the first
   * read from any thread, and later reads return that same instance. If the init function throws,
   * the next read tries again.
   */
  public val app_icon_512: DrawableResource by 
      lazy { init_app_icon_512() }

  public val cast_group_reference: DrawableResource by 
      lazy { init_cast_group_reference() }

  public val character_bariq: DrawableResource by 
      lazy { init_character_bariq() }

  public val character_bariq_vector: DrawableResource by 
      lazy { init_character_bariq_vector() }

  /**
   * This property is backed by an .xml file even though its name has no _vector suffix.
   */
  public val character_bibi: DrawableResource by 
      lazy { init_character_bibi() }

  public val character_bou: DrawableResource by 
      lazy { init_character_bou() }

  public val character_bou_vector: DrawableResource by 
      lazy { init_character_bou_vector() }

  public val character_doud: DrawableResource by 
      lazy { init_character_doud() }

  public val character_doud_vector: DrawableResource by 
      lazy { init_character_doud_vector() }

  public val character_koko: DrawableResource by 
      lazy { init_character_koko() }

  public val character_koko_vector: DrawableResource by 
      lazy { init_character_koko_vector() }

  public val character_lafi: DrawableResource by 
      lazy { init_character_lafi() }

  public val character_lafi_vector: DrawableResource by 
      lazy { init_character_lafi_vector() }

  public val character_lulu: DrawableResource by 
      lazy { init_character_lulu() }

  public val character_lulu_vector: DrawableResource by 
      lazy { init_character_lulu_vector() }

  public val character_mish: DrawableResource by 
      lazy { init_character_mish() }

  public val character_mish_vector: DrawableResource by 
      lazy { init_character_mish_vector() }

  public val character_nomi: DrawableResource by 
      lazy { init_character_nomi() }

  public val character_nomi_vector: DrawableResource by 
      lazy { init_character_nomi_vector() }

  public val character_tini: DrawableResource by 
      lazy { init_character_tini() }

  public val character_tini_vector: DrawableResource by 
      lazy { init_character_tini_vector() }

  public val character_zayt: DrawableResource by 
      lazy { init_character_zayt() }

  public val character_zayt_vector: DrawableResource by 
      lazy { init_character_zayt_vector() }

  public val ic_launcher_background: DrawableResource by 
      lazy { init_ic_launcher_background() }

  public val ic_launcher_foreground: DrawableResource by 
      lazy { init_ic_launcher_foreground() }

  /**
   * logo_hey_bou and logo_hey_bou_tight are separate files, not qualifier variants of one
   * resource. Each has its own id and its own single item.
   */
  public val logo_hey_bou: DrawableResource by 
      lazy { init_logo_hey_bou() }

  public val logo_hey_bou_tight: DrawableResource by 
      lazy { init_logo_hey_bou_tight() }
}

/**
 * Builds the id as "drawable:" plus the name and adds exactly one ResourceItem with an empty
 * qualifier set. That single variant's path is the only file this resource can load. The path uses
 * the same "composeResources/com.lorrera.app.generated.resources/" prefix that Res.readBytes
 * prepends, so Res.readBytes("drawable/app_icon_512.png") reads this same file. This function is
 * private and is called only from the lazy delegate of CommonMainDrawable0.app_icon_512.
 */
@OptIn(InternalResourceApi::class)
private fun init_app_icon_512(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:app_icon_512", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/app_icon_512.png", -1, -1),
    ))

/**
 * The extension hangs off the empty Res.drawable object, so Res.drawable.app_icon_512 becomes a
 * plain read of the cached CommonMainDrawable0 property and never builds a new resource.
 */
@OptIn(InternalResourceApi::class)
public val Res.drawable.app_icon_512: DrawableResource
  get() = CommonMainDrawable0.app_icon_512

/**
 * This has the same shape as init_app_icon_512: the id is "drawable:cast_group_reference" and
 * there is a single unqualified item, so no locale, density or theme can select a different file.
 */
@OptIn(InternalResourceApi::class)
private fun init_cast_group_reference(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:cast_group_reference", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/cast_group_reference.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.cast_group_reference: DrawableResource
  get() = CommonMainDrawable0.cast_group_reference

@OptIn(InternalResourceApi::class)
private fun init_character_bariq(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_bariq", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_bariq.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_bariq: DrawableResource
  get() = CommonMainDrawable0.character_bariq

/**
 * Vector entries point at .xml files instead of .png. Both kinds are the same DrawableResource
 * type with the same id scheme, so only the path's extension tells them apart.
 */
@OptIn(InternalResourceApi::class)
private fun init_character_bariq_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_bariq_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_bariq_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_bariq_vector: DrawableResource
  get() = CommonMainDrawable0.character_bariq_vector

/**
 * Trace: Res.drawable.character_bibi reads CommonMainDrawable0.character_bibi. Its first read
 * calls this function and stores a resource with id "drawable:character_bibi" and path
 * ".../drawable/character_bibi.xml". Res.getUri("drawable/character_bibi.xml") resolves that same
 * path.
 */
@OptIn(InternalResourceApi::class)
private fun init_character_bibi(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_bibi", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_bibi.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_bibi: DrawableResource
  get() = CommonMainDrawable0.character_bibi

/**
 * The raster and vector forms of bou are two unrelated resources with different ids. Neither is a
 * qualifier variant of the other, so the caller chooses between them.
 */
@OptIn(InternalResourceApi::class)
private fun init_character_bou(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_bou", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_bou.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_bou: DrawableResource
  get() = CommonMainDrawable0.character_bou

/**
 * The two -1 arguments after the path are the item's offset and size, and they are identical in
 * all 27 items.
 */
@OptIn(InternalResourceApi::class)
private fun init_character_bou_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_bou_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_bou_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_bou_vector: DrawableResource
  get() = CommonMainDrawable0.character_bou_vector

@OptIn(InternalResourceApi::class)
private fun init_character_doud(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_doud", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_doud.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_doud: DrawableResource
  get() = CommonMainDrawable0.character_doud

@OptIn(InternalResourceApi::class)
private fun init_character_doud_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_doud_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_doud_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_doud_vector: DrawableResource
  get() = CommonMainDrawable0.character_doud_vector

@OptIn(InternalResourceApi::class)
private fun init_character_koko(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_koko", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_koko.png", -1, -1),
    ))

/**
 * Each extension getter holds no state of its own. Removing the CommonMainDrawable0 property would
 * break it at compile time, not at run time.
 */
@OptIn(InternalResourceApi::class)
public val Res.drawable.character_koko: DrawableResource
  get() = CommonMainDrawable0.character_koko

@OptIn(InternalResourceApi::class)
private fun init_character_koko_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_koko_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_koko_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_koko_vector: DrawableResource
  get() = CommonMainDrawable0.character_koko_vector

@OptIn(InternalResourceApi::class)
private fun init_character_lafi(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_lafi", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_lafi.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_lafi: DrawableResource
  get() = CommonMainDrawable0.character_lafi

@OptIn(InternalResourceApi::class)
private fun init_character_lafi_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_lafi_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_lafi_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_lafi_vector: DrawableResource
  get() = CommonMainDrawable0.character_lafi_vector

@OptIn(InternalResourceApi::class)
private fun init_character_lulu(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_lulu", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_lulu.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_lulu: DrawableResource
  get() = CommonMainDrawable0.character_lulu

@OptIn(InternalResourceApi::class)
private fun init_character_lulu_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_lulu_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_lulu_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_lulu_vector: DrawableResource
  get() = CommonMainDrawable0.character_lulu_vector

@OptIn(InternalResourceApi::class)
private fun init_character_mish(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_mish", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_mish.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_mish: DrawableResource
  get() = CommonMainDrawable0.character_mish

@OptIn(InternalResourceApi::class)
private fun init_character_mish_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_mish_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_mish_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_mish_vector: DrawableResource
  get() = CommonMainDrawable0.character_mish_vector

/**
 * The id, the property name, the map key and the path are independent string literals. Renaming a
 * file means changing the path here, and a name change means updating all of them together.
 */
@OptIn(InternalResourceApi::class)
private fun init_character_nomi(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_nomi", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_nomi.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_nomi: DrawableResource
  get() = CommonMainDrawable0.character_nomi

@OptIn(InternalResourceApi::class)
private fun init_character_nomi_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_nomi_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_nomi_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_nomi_vector: DrawableResource
  get() = CommonMainDrawable0.character_nomi_vector

@OptIn(InternalResourceApi::class)
private fun init_character_tini(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_tini", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_tini.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_tini: DrawableResource
  get() = CommonMainDrawable0.character_tini

/**
 * This function only builds objects and reads nothing from disk. A missing or misnamed file goes
 * unnoticed here and surfaces only when the resource is actually loaded.
 */
@OptIn(InternalResourceApi::class)
private fun init_character_tini_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_tini_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_tini_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_tini_vector: DrawableResource
  get() = CommonMainDrawable0.character_tini_vector

@OptIn(InternalResourceApi::class)
private fun init_character_zayt(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_zayt", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_zayt.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_zayt: DrawableResource
  get() = CommonMainDrawable0.character_zayt

@OptIn(InternalResourceApi::class)
private fun init_character_zayt_vector(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:character_zayt_vector", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/character_zayt_vector.xml", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.character_zayt_vector: DrawableResource
  get() = CommonMainDrawable0.character_zayt_vector

/**
 * The launcher background and foreground are plain unqualified drawables here, reached the same
 * way as every other entry.
 */
@OptIn(InternalResourceApi::class)
private fun init_ic_launcher_background(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:ic_launcher_background", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/ic_launcher_background.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.ic_launcher_background: DrawableResource
  get() = CommonMainDrawable0.ic_launcher_background

@OptIn(InternalResourceApi::class)
private fun init_ic_launcher_foreground(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:ic_launcher_foreground", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/ic_launcher_foreground.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.ic_launcher_foreground: DrawableResource
  get() = CommonMainDrawable0.ic_launcher_foreground

@OptIn(InternalResourceApi::class)
private fun init_logo_hey_bou(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:logo_hey_bou", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/logo_hey_bou.png", -1, -1),
    ))

@OptIn(InternalResourceApi::class)
public val Res.drawable.logo_hey_bou: DrawableResource
  get() = CommonMainDrawable0.logo_hey_bou

/**
 * This is the last init function. Like all the others it is private, so
 * CommonMainDrawable0.logo_hey_bou_tight is its only caller.
 */
@OptIn(InternalResourceApi::class)
private fun init_logo_hey_bou_tight(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:logo_hey_bou_tight", setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lorrera.app.generated.resources/drawable/logo_hey_bou_tight.png", -1, -1),
    ))

/**
 * This getter is not a stored value, so each read goes through the lazy property and returns the
 * same cached instance.
 */
@OptIn(InternalResourceApi::class)
public val Res.drawable.logo_hey_bou_tight: DrawableResource
  get() = CommonMainDrawable0.logo_hey_bou_tight
