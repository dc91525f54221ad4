/*
 * Empty marker interface that declares no members, so any class can implement it.
 */
package dev.pribevia.v2box.contracts

interface BaseAdapterListener
