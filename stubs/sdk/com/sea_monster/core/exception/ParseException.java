package com.sea_monster.core.exception;

/**
 * Stand-in for the sea_monster network library of the RongCloud SDK, which can't be had here (no
 * registry serves it): the checked exception a reply parser throws when a body can't be read.
 */
public class ParseException extends Exception
{
    public ParseException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
