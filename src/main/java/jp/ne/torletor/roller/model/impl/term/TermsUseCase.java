/*
 * Terms-screen use case adding no behavior of its own; it relies only on BaseUseCase's injected
 * fields.
 */
package jp.ne.torletor.roller.model.impl.term;

import javax.inject.Inject;

import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.term.ITermsUseCase;

public class TermsUseCase extends BaseUseCase implements ITermsUseCase {
    @Inject public TermsUseCase() { super(); }
}
