package com.sea_monster.core.exception;

/**
 * Stand-in for the sea_monster network library of the RongCloud SDK, which can't be had here (no
 * registry serves it): the checked exception for a fault inside the library.
 */
public class InternalException extends Exception
{
}
