package com.lorrera.app.generated.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * Holds one property per drawable. Each resource is built only when first read, and the default
 * synchronized lazy mode runs its init function at most once, even under concurrent first reads.
 */
internal object CommonMainDrawable0 {
  public val app_icon_512: DrawableResource by lazy {
      init_app_icon_512()
    }

  public val cast_group_reference: DrawableResource by lazy {
      init_cast_group_reference()
    }

  public val character_bariq: DrawableResource by lazy {
      init_character_bariq()
    }

  /**
   * A _vector entry is a separate resource from the plain one of the same name, so reading one
   * never initializes the other.
   */
  public val character_bariq_vector: DrawableResource by lazy {
      init_character_bariq_vector()
    }

  public val character_bibi: DrawableResource by lazy {
      init_character_bibi()
    }

  public val character_bou: DrawableResource by lazy {
      init_character_bou()
    }

  public val character_bou_vector: DrawableResource by lazy {
      init_character_bou_vector()
    }

  public val character_doud: DrawableResource by lazy {
      init_character_doud()
    }

  public val character_doud_vector: DrawableResource by lazy {
      init_character_doud_vector()
    }

  public val character_koko: DrawableResource by lazy {
      init_character_koko()
    }

  public val character_koko_vector: DrawableResource by lazy {
      init_character_koko_vector()
    }

  public val character_lafi: DrawableResource by lazy {
      init_character_lafi()
    }

  public val character_lafi_vector: DrawableResource by lazy {
      init_character_lafi_vector()
    }

  public val character_lulu: DrawableResource by lazy {
      init_character_lulu()
    }

  public val character_lulu_vector: DrawableResource by lazy {
      init_character_lulu_vector()
    }

  public val character_mish: DrawableResource by lazy {
      init_character_mish()
    }

  public val character_mish_vector: DrawableResource by lazy {
      init_character_mish_vector()
    }

  public val character_nomi: DrawableResource by lazy {
      init_character_nomi()
    }

  public val character_nomi_vector: DrawableResource by lazy {
      init_character_nomi_vector()
    }

  public val character_tini: DrawableResource by lazy {
      init_character_tini()
    }

  public val character_tini_vector: DrawableResource by lazy {
      init_character_tini_vector()
    }

  public val character_zayt: DrawableResource by lazy {
      init_character_zayt()
    }

  public val character_zayt_vector: DrawableResource by lazy {
      init_character_zayt_vector()
    }

  public val ic_launcher_background: DrawableResource by lazy {
      init_ic_launcher_background()
    }

  public val ic_launcher_foreground: DrawableResource by lazy {
      init_ic_launcher_foreground()
    }

  public val logo_hey_bou: DrawableResource by lazy {
      init_logo_hey_bou()
    }

  /**
   * Separate from logo_hey_bou, and each keeps its own cached instance once read.
   */
  public val logo_hey_bou_tight: DrawableResource by lazy {
      init_logo_hey_bou_tight()
    }
}
