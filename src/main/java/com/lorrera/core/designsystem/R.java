package com.lorrera.core.designsystem;

public final class R {
    private R() {}
}
