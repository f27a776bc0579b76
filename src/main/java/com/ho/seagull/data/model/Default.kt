package com.ho.seagull.data.model

/**
 * The empty data of a call that answers only with its code.
 */
class Default
