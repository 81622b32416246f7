package com.lorrera.app.games.burst

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

import com.lorrera.app.core.audio.AudioFeedbackManager
import com.lorrera.app.core.audio.HapticCue
import com.lorrera.app.core.audio.SoundEffect
import com.lorrera.core.designsystem.theme.BouPalette

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Core single-source state engine for Bou Burst. Holds level parameters,
 * running clocks, collision queries, combo formulas, and bubble physics
 * updates with target screen coordinates.
 */
class BouBurstGameState {
    val bubbles = arrayListOf<BurstBubble>()
    val particles = arrayListOf<BurstParticle>()
    val victoryConfetti = arrayListOf<VictoryConfetti>()
    val clouds = arrayListOf<ScenicCloud>()

    var renderTick by mutableLongStateOf(0L)

    var screenWidth: Float = 0f
    var screenHeight: Float = 0f

    var score by mutableIntStateOf(0)
    var currentLevel by mutableIntStateOf(1)
    var poppedCount by mutableIntStateOf(0)
    var targetBubbles by mutableIntStateOf(20)
    var timeRemainingSeconds by mutableFloatStateOf(50f)
    var maxComboRecord by mutableIntStateOf(1)
    var starsEarned by mutableIntStateOf(3)
    var roundStatus by mutableStateOf(GameRoundStatus.PLAYING)

    var comboMultiplier by mutableIntStateOf(1)
    var comboBannerText by mutableStateOf<String?>(null)
    private var lastBurstTimestamp = 0L
    private var nextBubbleId = 1L

    /**
     * Retrieve pre-configured levels.
     */
    fun getLevelConfig(level: Int): LevelConfig = when (level) {
        1 -> LevelConfig(1, "La Piazza di Bou", 20, 50f, 1.0f, 8)
        2 -> LevelConfig(2, "Vento d'Argilla", 30, 45f, 1.15f, 10)
        3 -> LevelConfig(3, "Festa con Bibi", 40, 40f, 1.30f, 12)
        else -> LevelConfig(level, "Livello ${level}", 40 + (level - 3) * 10, 40f, 1.40f, 13)
    }

    /**
     * Initialize or reset level state boundaries and target objectives.
     */
    fun startLevel(level: Int) {
        val config = getLevelConfig(level)
        currentLevel = level
        targetBubbles = config.targetBubbles
        poppedCount = 0
        timeRemainingSeconds = config.timeLimitSeconds
        maxComboRecord = 1
        comboMultiplier = 1
        comboBannerText = null
        roundStatus = GameRoundStatus.PLAYING
        // The score is not reset here, so it carries across levels and restarts.
        bubbles.clear()
        particles.clear()
        victoryConfetti.clear()

        // Bubbles are only placed once the canvas is known. Before that, setScreenSize does the
        // first population.
        if (screenHeight > 100f && screenWidth > 100f) {
            populateInitialBubbles(config)
        }
    }

    fun restartCurrentLevel() = startLevel(currentLevel)
    fun advanceToNextLevel() = startLevel(currentLevel + 1)

    private var hasInitializedSpawns = false

    /**
     * Resets canvas dimensions and populates first scenic backgrounds.
     */
    fun setScreenSize(width: Float, height: Float) {
        if (width <= 0f || height <= 0f) return
        val isFirstRun = screenWidth <= 0f
        screenWidth = width
        screenHeight = height

        // First-run scenic cloud drift setup
        if (clouds.isEmpty()) {
            clouds.add(ScenicCloud(screenWidth * 0.15f, screenHeight * 0.16f, 75f, 14f, Color.White.copy(alpha = 0.35f)))
            clouds.add(ScenicCloud(screenWidth * 0.65f, screenHeight * 0.26f, 100f, 18f, Color.White.copy(alpha = 0.28f)))
            clouds.add(ScenicCloud(screenWidth * 0.88f, screenHeight * 0.10f, 65f, 12f, Color.White.copy(alpha = 0.32f)))
        }

        // Re-populate initial bubbles if dimensions are set/changed on first run
        if ((isFirstRun || !hasInitializedSpawns) && screenHeight > 100f) {
            hasInitializedSpawns = true
            val config = getLevelConfig(currentLevel)
            populateInitialBubbles(config)
        }
    }

    private fun populateInitialBubbles(config: LevelConfig) {
        bubbles.clear()
        // The opening wave is capped at 6 bubbles. With 6, the gap is about 0.108, so bubbles sit
        // from 0.30 to about 0.84 of the screen height.
        val initialCount = config.maxConcurrentBubbles.coerceAtMost(6)
        val gap = 0.65f / initialCount
        for (i in 0 until initialCount) {
            val startY = screenHeight * (0.3f + gap * i)
            spawnBubbleAtY(startY, config)
        }
    }

    private fun pickRandomBubbleType(): ClayBubbleType {
        val roll = Random.nextFloat()
        return when {
            roll < 0.10f -> ClayBubbleType.BIBI_RAINBOW_STAR   // 10%
            roll < 0.25f -> ClayBubbleType.TINI_MICRO          // 15%
            roll < 0.42f -> ClayBubbleType.ZAYT_MINI          // 17%
            roll < 0.60f -> ClayBubbleType.LULU_FLOAT         // 18%
            roll < 0.78f -> ClayBubbleType.BOU_RED            // 18%
            roll < 0.90f -> ClayBubbleType.MISH_CALM          // 12%
            else -> ClayBubbleType.KOKO_MEGA_GOLD              // 10%
        }
    }

    private fun spawnBubbleAtY(targetY: Float, config: LevelConfig) {
        val type = pickRandomBubbleType()
        val speed = (type.baseSpeedY * config.speedMultiplier) + (Random.nextFloat() * 40f)

        // Prevent screen borders overflowing during spawn
        val safeWidth = (screenWidth - type.baseRadius * 2.8f).coerceAtLeast(10f)
        val xPos = type.baseRadius + (Random.nextFloat() * safeWidth)

        bubbles.add(
            BurstBubble(
                id = nextBubbleId++,
                x = xPos,
                y = targetY,
                type = type,
                radius = type.baseRadius,
                speedY = speed,
                wobbleFrequency = type.wobbleFreq + (Random.nextFloat() - 0.5f) * 0.4f,
                wobbleAmplitude = type.wobbleAmp + (Random.nextFloat() - 0.5f) * 4f,
                wobblePhase = Random.nextFloat() * 6.28f
            )
        )
    }

    /**
     * Core game loop updates: scrolls clouds, advances bubble wobble/float physics,
     * resolves timer status, and renders fireworks confetti trajectories.
     */
    fun update(dt: Float, isWindDownActive: Boolean, audio: AudioFeedbackManager) {
        if (screenWidth <= 0f || screenHeight <= 0f) return

        // Slow background clouds panning
        val iterator = clouds.iterator()
        while (iterator.hasNext()) {
            val cloud = iterator.next()
            cloud.x += cloud.speedX * dt
            // Clouds wrap from past the right edge back to just off the left edge. This runs
            // before the status checks, so the sky keeps drifting after the round ends.
            if (cloud.x > screenWidth + cloud.radius * 2f) {
                cloud.x = -cloud.radius * 2f
            }
        }

        if (roundStatus == GameRoundStatus.VICTORY) {
            updateConfetti(dt)
            return
        }
        if (roundStatus == GameRoundStatus.TIME_UP) {
            return
        }

        // Update level countdown
        timeRemainingSeconds -= dt
        if (timeRemainingSeconds <= 0f) {
            timeRemainingSeconds = 0f
            // Reaching the target on the same frame the timer expires still counts as a victory.
            if (poppedCount >= targetBubbles) {
                triggerVictory(audio)
            } else {
                roundStatus = GameRoundStatus.TIME_UP
                audio.triggerHaptic(HapticCue.ELASTIC_BOUNCE)
                audio.playSound(SoundEffect.SOFT_BUMPER_BOUNCE)
            }
            return
        }

        // Minigame objective cleared mid-round before time elapses
        if (poppedCount >= targetBubbles) {
            triggerVictory(audio)
            return
        }

        // 1. Spawn Management
        val config = getLevelConfig(currentLevel)
        // During wind-down the cap drops to 6. Existing bubbles are not removed; spawning simply
        // pauses until the count falls below 6.
        val activeMaxBubbles = if (isWindDownActive) {
            6 // Lowered to 6 during wind-down
        } else {
            config.maxConcurrentBubbles
        }

        // At dt ≈ 0.0166 this gives roughly a 3% chance per frame, about 1.8 spawns per second
        // while below the cap.
        val spawnChance = dt * 1.8f
        if (bubbles.size < activeMaxBubbles && Random.nextFloat() < spawnChance) {
            // New bubbles start 50–120 px below the bottom edge so they float into view instead of
            // appearing on screen.
            spawnBubbleAtY(screenHeight + 50f + Random.nextFloat() * 70f, config)
        }

        // 2. Bubble position & physics lifecycle
        val bIterator = bubbles.iterator()
        while (bIterator.hasNext()) {
            val b = bIterator.next()
            b.y -= b.speedY * dt
            b.wobblePhase += b.wobbleFrequency * dt
            // Smooth side-to-side floating
            b.x += sin(b.wobblePhase) * b.wobbleAmplitude * dt

            // Auto-cleanup: remove bubble if floated above canvas borders
            if (b.y < -b.radius * 2.5f) {
                bIterator.remove()
            }
        }

        // 3. Particle trajectories & alpha fading
        val pIterator = particles.iterator()
        val gravity = 360f
        // Frame-rate invariant decay (normalized to ~60 FPS)
        val particleDecayTick = (dt / 0.0166f).coerceIn(0.5f, 3.0f)
        while (pIterator.hasNext()) {
            val p = pIterator.next()
            p.x += p.vx * dt
            p.y += p.vy * dt
            // Screen y grows downward, so a positive gravity makes particles fall.
            p.vy += gravity * dt
            p.alpha -= p.decayRate * particleDecayTick
            if (p.alpha <= 0.03f || p.y > screenHeight + 60f) {
                pIterator.remove()
            }
        }

        // 4. Tempo Combo streak expiration check
        val now = System.currentTimeMillis()
        // The idle reset uses a 2000 ms limit, slightly longer than the 1800 ms streak window in
        // burstBubble. The banner stays visible a little after the streak can no longer be
        // extended.
        if (comboMultiplier > 1 && now - lastBurstTimestamp > 2000L) {
            comboMultiplier = 1
            comboBannerText = null
        }
    }

    private fun triggerVictory(audio: AudioFeedbackManager) {
        roundStatus = GameRoundStatus.VICTORY
        audio.triggerHaptic(HapticCue.WARM_CELEBRATION)
        audio.playSound(SoundEffect.CELEBRATION_CHORD)
        val config = getLevelConfig(currentLevel)
        val timeRatio = timeRemainingSeconds / config.timeLimitSeconds
        // Evaluate star quality score based on pace speed & consistency
        starsEarned = when {
            // A strong combo alone earns 3 stars. Otherwise 15 s left of a 50 s limit gives 0.30,
            // which earns 3 stars, and 5 s left gives 0.10, which earns 2.
            timeRatio >= 0.30f || maxComboRecord >= 4 -> 3
            timeRatio >= 0.10f -> 2
            else -> 1
        }

        // Instantiate colorful celebrate fireworks parameters
        victoryConfetti.clear()
        val colors = listOf(
            BouPalette.bouRed, BouPalette.bibiCoral, BouPalette.kokoOchre,
            BouPalette.zaytOlive, BouPalette.nomiTurquoise, BouPalette.luluPowderPink,
            Color(0xFFFFD700),
            Color(0xFFFFFFFF)
        )
        for (i in 0 until 70) {
            val angle = Random.nextFloat() * 6.283f
            val force = Random.nextFloat() * 450f + 120f
            victoryConfetti.add(
                VictoryConfetti(
                    x = screenWidth * 0.5f + (Random.nextFloat() - 0.5f) * screenWidth * 0.4f,
                    y = screenHeight * 0.35f + (Random.nextFloat() - 0.5f) * 120f,
                    vx = cos(angle) * force,
                    vy = sin(angle) * force - 220f, // initial pop upwards
                    size = Random.nextFloat() * 12f + 8f,
                    color = colors.random(Random),
                    rotation = Random.nextFloat() * 360f,
                    rotationSpeed = (Random.nextFloat() - 0.5f) * 540f
                )
            )
        }
    }

    private fun updateConfetti(dt: Float) {
        val cIterator = victoryConfetti.iterator()
        val grav = 320f
        while (cIterator.hasNext()) {
            val c = cIterator.next()
            c.x += c.vx * dt
            c.y += c.vy * dt
            c.vy += grav * dt
            c.vx *= 0.985f
            c.rotation += c.rotationSpeed * dt

            // Drop confetti that fell off-screen back in from the top
            if (c.y > screenHeight + 60f) {
                // Fallen confetti re-enters from the top, so the celebration loops until the level
                // is restarted or changed.
                c.y = -20f
                c.x = Random.nextFloat() * screenWidth
                c.vy = Random.nextFloat() * 150f + 80f
            }
        }
    }

    /**
     * Resolving screen graphical tap collision boundaries. Supports Bibi stars
     * multi-clears and combo multiplier counting.
     */
    fun onTap(tapX: Float, tapY: Float, audio: AudioFeedbackManager) {
        if (roundStatus != GameRoundStatus.PLAYING) return

        // Hit tolerance: radius + 50px
        if (attemptBubblePop(tapX, tapY, toleranceRadius = 50f, audioFeedback = audio)) return
        // Missed tap
        audio.triggerHaptic(HapticCue.SOFT_CLAY_TICK)
    }

    /**
     * Bursts the frontmost bubble within its radius plus [toleranceRadius] of the tap, and tells
     * whether one burst. Outside a running round nothing bursts.
     */
    fun attemptBubblePop(tapX: Float, tapY: Float, toleranceRadius: Float, audioFeedback: AudioFeedbackManager): Boolean {
        if (roundStatus != GameRoundStatus.PLAYING) return false

        // Scan bubbles reversed to find the frontmost (latest in array) overlapping target
        for (i in bubbles.indices.reversed()) {
            val b = bubbles[i]
            val dx = b.x - tapX
            val dy = b.y - tapY
            val distance = sqrt(dx * dx + dy * dy)
            if (distance <= b.radius + toleranceRadius) {
                burstBubble(b, audioFeedback)
                return true
            }
        }
        return false
    }

    private fun burstBubble(bubble: BurstBubble, audio: AudioFeedbackManager) {
        val now = System.currentTimeMillis()
        // Combo window step: bursting quick bubbles extends streak multipliers
        if (now - lastBurstTimestamp < 1800L) {
            comboMultiplier = (comboMultiplier + 1).coerceAtMost(8)
        } else {
            comboMultiplier = 1
        }
        lastBurstTimestamp = now
        if (comboMultiplier > maxComboRecord) maxComboRecord = comboMultiplier

        // Apply score scale
        score += bubble.type.points * comboMultiplier
        poppedCount++

        // Update combo banner
        comboBannerText = when {
            comboMultiplier >= 6 -> "MEGA BURST x$comboMultiplier! 🔥"
            comboMultiplier >= 4 -> "SUPER POP x$comboMultiplier! ⚡"
            comboMultiplier >= 2 -> "COMBO x$comboMultiplier! ✨"
            else -> null
        }

        audio.triggerHaptic(if (comboMultiplier >= 3) HapticCue.CRISP_POP else HapticCue.SOFT_CLAY_TICK)
        audio.playSound(SoundEffect.BUBBLE_BURST_POP)

        // Color-matched burst particles
        val particleCount = if (bubble.type.isSpecialStar || bubble.radius >= 70f) 28 else 14
        for (i in 0 until particleCount) {
            val angle = Random.nextFloat() * 6.283f
            val thrust = Random.nextFloat() * 320f + 100f
            particles.add(
                BurstParticle(
                    x = bubble.x,
                    y = bubble.y,
                    vx = cos(angle) * thrust,
                    vy = sin(angle) * thrust - 80f,
                    radius = Random.nextFloat() * 9f + 5f,
                    color = bubble.type.primaryColor
                )
            )
        }

        // Special star: bursts every neighbour within the blast radius
        if (bubble.type.isSpecialStar) {
            val blastRadius = 340f
            // Neighbours are gathered before any removal, and each is burst through this same
            // method. A neighbouring star therefore chains its own blast, and every chained burst
            // increments the combo again because it lands well within the 1800 ms window. A
            // neighbour that such a chain already burst is gone from the list and is skipped.
            val neighbors = bubbles.filter {
                it.id != bubble.id && sqrt((it.x - bubble.x) * (it.x - bubble.x) + (it.y - bubble.y) * (it.y - bubble.y)) < blastRadius
            }
            // Remove self, then burst the neighbours recursively
            bubbles.remove(bubble)
            neighbors.forEach { if (it in bubbles) burstBubble(it, audio) }
        } else {
            bubbles.remove(bubble)
        }
    }
}
