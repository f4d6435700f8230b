package com.sea_monster.core.network;

/**
 * Stand-in for the sea_monster network library of the RongCloud SDK, which can't be had here (no
 * registry serves it): the callback type a parser may be handed; the app uses it as a type only.
 */
public interface StatusCallback<T>
{
}
