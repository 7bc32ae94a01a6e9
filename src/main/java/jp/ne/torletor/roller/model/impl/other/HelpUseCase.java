/*
 * Use case adding no members beyond BaseUseCase, so only the base fields get injected.
 */
package jp.ne.torletor.roller.model.impl.other;

import javax.inject.Inject;

import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.other.IHelpUseCase;

public class HelpUseCase extends BaseUseCase implements IHelpUseCase {
    @Inject
    public HelpUseCase() {
    }
}
