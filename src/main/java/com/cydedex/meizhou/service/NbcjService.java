/*
 * Empty class with no members or annotations, so it has no behaviour.
 */
package com.cydedex.meizhou.service;

public class NbcjService {
}
