/*
 * Catalogs eleven characters. Each one pairs a resource key, an Italian display name, an archetype
 * role and a shape description with four colors from BouPalette: primary, highlight, shadow and
 * surface tint. Each entry takes all four colors from the one BouPalette group named after it, so
 * a character's color set stays together.
 */
package com.lorrera.core.designsystem.catalog

import androidx.compose.ui.graphics.Color
import com.lorrera.core.designsystem.theme.BouPalette

/**
 * In every entry, resourceKey is "character_" followed by the lowercase constant name.
 */
enum class BouCharacter(
    val resourceKey: String,
    val displayName: String,
    val archetypeRole: String,
    val shapeDescription: String,
    val primaryColor: Color,
    val highlightColor: Color,
    val shadowColor: Color,
    val surfaceTint: Color
) {
    /**
     * Bou covers exploration and action, drawn as a stocky, determined solid red pear in the
     * bouRed colors.
     */
    BOU(
        resourceKey = "character_bou",
        displayName = "Bou",
        archetypeRole = "Esplorazione & Azione",
        shapeDescription = "Pera organica rossa solida, tozza e determinata",
        primaryColor = BouPalette.bouRed,
        highlightColor = BouPalette.bouRedHighlight,
        shadowColor = BouPalette.bouRedShadow,
        surfaceTint = BouPalette.bouSurfaceTint
    ),
    /**
     * Zayt covers enthusiasm and readiness: an olive or sage cylinder with raised arms, in the
     * zaytOlive colors.
     */
    ZAYT(
        resourceKey = "character_zayt",
        displayName = "Zayt",
        archetypeRole = "Entusiasmo & Prontezza",
        shapeDescription = "Cilindro verde oliva/salvia con braccia alzate",
        primaryColor = BouPalette.zaytOlive,
        highlightColor = BouPalette.zaytOliveHighlight,
        shadowColor = BouPalette.zaytOliveShadow,
        surfaceTint = BouPalette.zaytSurfaceTint
    ),
    /**
     * Koko covers wonder and sound discovery: an ochre-yellow sphere with big, amazed eyes, in the
     * kokoOchre colors.
     */
    KOKO(
        resourceKey = "character_koko",
        displayName = "Koko",
        archetypeRole = "Meraviglia & Scoperta Sonora",
        shapeDescription = "Sfera giallo ocra con grandi occhi meravigliati",
        primaryColor = BouPalette.kokoOchre,
        highlightColor = BouPalette.kokoOchreHighlight,
        shadowColor = BouPalette.kokoOchreShadow,
        surfaceTint = BouPalette.kokoSurfaceTint
    ),
    /**
     * Mish covers calm, balance and relaxation: a soft cobalt-blue pyramid with closed, placid
     * eyes, in the mishCobalt colors.
     */
    MISH(
        resourceKey = "character_mish",
        displayName = "Mish",
        archetypeRole = "Calma, Equilibrio & Rilassamento",
        shapeDescription = "Piramide morbida blu cobalto con occhi chiusi e pacati",
        primaryColor = BouPalette.mishCobalt,
        highlightColor = BouPalette.mishCobaltHighlight,
        shadowColor = BouPalette.mishCobaltShadow,
        surfaceTint = BouPalette.mishSurfaceTint
    ),
    /**
     * Tini covers concentration and spatial sense: an orange disc with small clay pigtails on top,
     * in the tiniOrange colors.
     */
    TINI(
        resourceKey = "character_tini",
        displayName = "Tini",
        archetypeRole = "Concentrazione & Spazialità",
        shapeDescription = "Disco arancione con piccoli codini d'argilla in cima",
        primaryColor = BouPalette.tiniOrange,
        highlightColor = BouPalette.tiniOrangeHighlight,
        shadowColor = BouPalette.tiniOrangeShadow,
        surfaceTint = BouPalette.tiniSurfaceTint
    ),
    /**
     * Nomi covers sweetness and harmony: a turquoise drop with a clay tuft and a shy expression,
     * in the nomiTurquoise colors.
     */
    NOMI(
        resourceKey = "character_nomi",
        displayName = "Nomi",
        archetypeRole = "Dolcezza & Armonia",
        shapeDescription = "Goccia turchese con ciuffo d'argilla ed espressione timida",
        primaryColor = BouPalette.nomiTurquoise,
        highlightColor = BouPalette.nomiTurquoiseHighlight,
        shadowColor = BouPalette.nomiTurquoiseShadow,
        surfaceTint = BouPalette.nomiSurfaceTint
    ),
    /**
     * Bariq covers building and persistence: a dusty eggplant-purple cube with fists on its hips,
     * in the bariqEggplant colors.
     */
    BARIQ(
        resourceKey = "character_bariq",
        displayName = "Bariq",
        archetypeRole = "Costruzione & Costanza",
        shapeDescription = "Cubo viola melanzana polveroso con pugni sui fianchi",
        primaryColor = BouPalette.bariqEggplant,
        highlightColor = BouPalette.bariqEggplantHighlight,
        shadowColor = BouPalette.bariqEggplantShadow,
        surfaceTint = BouPalette.bariqSurfaceTint
    ),
    /**
     * Lulu covers imagination and lightness: a powder-pink oval with soft pigtails and a dreamy
     * look, in the luluPowderPink colors.
     */
    LULU(
        resourceKey = "character_lulu",
        displayName = "Lulu",
        archetypeRole = "Immaginazione & Leggerezza",
        shapeDescription = "Ovale rosa cipria con soffici codini e sguardo sognante",
        primaryColor = BouPalette.luluPowderPink,
        highlightColor = BouPalette.luluPowderPinkHighlight,
        shadowColor = BouPalette.luluPowderPinkShadow,
        surfaceTint = BouPalette.luluSurfaceTint
    ),
    /**
     * Doud covers curiosity and problem solving: an upside-down grey pear with a raised eyelid and
     * folded arms, in the doudWarmGrey colors.
     */
    DOUD(
        resourceKey = "character_doud",
        displayName = "Doud",
        archetypeRole = "Curiosità & Problem Solving",
        shapeDescription = "Pera rovesciata grigia con palpebra alzata e braccia conserte",
        primaryColor = BouPalette.doudWarmGrey,
        highlightColor = BouPalette.doudWarmGreyHighlight,
        shadowColor = BouPalette.doudWarmGreyShadow,
        surfaceTint = BouPalette.doudSurfaceTint
    ),
    /**
     * Bibi covers dynamism and fast rhythm: a small, hyper-dynamic coral pebble with a very wide
     * smile, in the bibiCoral colors.
     */
    BIBI(
        resourceKey = "character_bibi",
        displayName = "Bibi",
        archetypeRole = "Dinamismo & Ritmo Rapido",
        shapeDescription = "Piccolo ciottolo corallo iper-dinamico con sorriso larghissimo",
        primaryColor = BouPalette.bibiCoral,
        highlightColor = BouPalette.bibiCoralHighlight,
        shadowColor = BouPalette.bibiCoralShadow,
        surfaceTint = BouPalette.bibiSurfaceTint
    ),
    /**
     * Lafi is the only entry whose displayName is not simply its capitalized key suffix. She
     * covers affectionate guidance and gentle transitions, drawn as a sage-green grandmother with
     * a bun and small clay glasses.
     */
    LAFI(
        resourceKey = "character_lafi",
        displayName = "Nonna Lafi",
        archetypeRole = "Guida Affettuosa & Transizioni Dolci",
        shapeDescription = "Nonnina verde salvia con chignon e piccoli occhiali d'argilla",
        primaryColor = BouPalette.lafiSage,
        highlightColor = BouPalette.lafiSageHighlight,
        shadowColor = BouPalette.lafiSageShadow,
        surfaceTint = BouPalette.lafiSurfaceTint
    )
}
