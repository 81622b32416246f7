package com.lorrera.app.games.burst

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.lorrera.core.designsystem.theme.BouPalette

// --- 📂 핵심 기법 3: 씬 배경 유연 레이어드 곡면 클레이 언덕 (Watercolor Scenery Hills) ---
private fun DrawScope.drawScenicClayHills(w: Float, h: Float) {

    // Zero or negative size would only build degenerate paths, so nothing is drawn.
    if (w <= 0f || h <= 0f) return

    // 은은한 후방부터 전방까지 파스텔 풍성한 워터컬러 트렌드 산야 곡선 채색
    drawPath(
        path = Path().apply {
            // Each layer closes along the bottom edge. Later layers start lower (0.82h, 0.88h,
            // 0.93h) and paint over earlier ones, so they read as nearer hills.
            moveTo(0f, h * 0.82f)
            cubicTo(w * 0.35f, h * 0.76f, w * 0.65f, h * 0.86f, w, h * 0.80f)
            lineTo(w, h); lineTo(0f, h)
            close()
        },
        color = BouPalette.zaytOlive.copy(alpha = 0.22f)
    )

    drawPath(
        path = Path().apply {
            moveTo(0f, h * 0.88f)
            cubicTo(w * 0.4f, h * 0.94f, w * 0.7f, h * 0.82f, w, h * 0.87f)
            lineTo(w, h); lineTo(0f, h)
            close()
        },
        color = BouPalette.tiniOrange.copy(alpha = 0.18f)
    )

    drawPath(
        path = Path().apply {
            moveTo(0f, h * 0.93f)
            cubicTo(w * 0.3f, h * 0.89f, w * 0.75f, h * 0.96f, w, h * 0.92f)
            lineTo(w, h); lineTo(0f, h)
            close()
        },
        color = BouPalette.bouRed.copy(alpha = 0.12f)
    )
}

// --- 📂 핵심 기법 4: 순수 깊은 클레이 구슬 입체 양감 버블 그리기 (Pure Clay Sphere Rendering) ---
private fun DrawScope.drawPure3DClayBubble(bubble: BurstBubble) {
    // The body gradient is centred up-left by 0.32r with radius 1.25r, so the shadow colour sits
    // past the lower-right rim. With r = 50 it centres at (x-16, y-16) and spans 62.5.
    val center = Offset(bubble.x, bubble.y)
    val r = bubble.radius
    val t = bubble.type

    // 1) 클레이 구체의 메인 양감 채색 (내부 깊은 비율 반경 퍼짐 그라데이션)
    drawCircle(
        brush = Brush.radialGradient(
            colors = listOf(t.highlightColor, t.primaryColor, t.shadowColor),
            center = Offset(bubble.x - r * 0.32f, bubble.y - r * 0.32f),
            radius = r * 1.25f
        ),
        radius = r,
        center = center
    )

    // 2) 클레이 구슬 테두리의 깊은 그림자 테두리 라인 (Rim Light / Drop Shadow Rim)
    drawCircle(
        color = t.shadowColor.copy(alpha = 0.45f),
        radius = r,
        center = center,
        style = Stroke(width = 2.5f)
    )

    // 3) 클레이 전용 탄성 표면 쫀득 반사광 조명 매칭 (Top-Left Soft Specular Highlight)
    drawCircle(
        color = Color.White.copy(alpha = 0.65f),
        radius = r * 0.28f,
        center = Offset(bubble.x - r * 0.36f, bubble.y - r * 0.36f)
    )

    // 4) 클레이 우하단 안쪽 은은한 반사광 (Bottom-Right Inner Highlight)
    drawCircle(
        color = t.highlightColor.copy(alpha = 0.40f),
        radius = r * 0.16f,
        center = Offset(bubble.x + r * 0.38f, bubble.y + r * 0.38f)
    )

    // 5) 특수 별 버블 중심부 은은한 빛 파장 각인
    if (t.isSpecialStar) {
        // Star bubbles take this mark instead of the size-based ornament.
        drawCircle(
            color = Color.White.copy(alpha = 0.88f),
            radius = r * 0.25f,
            center = center
        )
        drawCircle(
            color = Color(0xFFFFD700).copy(alpha = 0.6f),
            radius = r * 0.55f,
            center = center,
            style = Stroke(width = 3f)
        )
    } else {
        // 크기별 미세한 기하 원형 문양 장식
        if (r >= 70f) {
            // Radii strictly between 40 and 70 get no size ornament; only r >= 70 gets this ring
            // and r <= 40 the small dot.
            drawCircle(
                color = Color.White.copy(alpha = 0.28f),
                radius = r * 0.40f,
                center = center,
                style = Stroke(width = 3.5f)
            )
        } else if (r <= 40f) {
            drawCircle(
                color = Color.White.copy(alpha = 0.75f),
                radius = r * 0.18f,
                center = Offset(bubble.x + r * 0.2f, bubble.y - r * 0.2f)
            )
        }
    }
}
