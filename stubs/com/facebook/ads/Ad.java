package com.facebook.ads;

/** Stand-in for Facebook Audience Network's Ad, not the real SDK: see the README. */
public interface Ad {
}
