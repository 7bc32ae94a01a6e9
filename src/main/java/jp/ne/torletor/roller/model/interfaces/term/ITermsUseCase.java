/*
 * Declares an interface with no operations of its own.
 */
package jp.ne.torletor.roller.model.interfaces.term;

public interface ITermsUseCase {}
