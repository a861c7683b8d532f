/*
 * Marker interface that adds nothing to ClassNamesProvider; implementers supply class-name arrays.
 */
package com.welrelio.desainrumahminimalis;

public interface ClassNameSource extends ClassNamesProvider
{
}
