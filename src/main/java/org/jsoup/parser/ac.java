package org.jsoup.parser;

/**
 * Base of the tokens; aj, the tag under construction, extends it and uses none of its members.
 */
abstract class ac {
}
