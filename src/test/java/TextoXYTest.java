/*
 * Checks that TextoXY uses serie0's labels as the categories and its name as the domain-axis
 * label, and gives each later series its own dataset and renderer on one category plot.
 */
import static org.junit.Assert.assertEquals;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.junit.Test;

public class TextoXYTest {

    @Test
    public void lasEtiquetasDeLaSerieCeroSonLasCategorias() {
        JFreeChart chart = PaginaPrueba.iniciar(new TextoXY(), "numeroSeries", "3",
                "titulo", "Notas", "serie0", "lunes|martes|miércoles", "nombre0", "Día",
                "tipo0", "0", "serie1", "1|2,5|3", "nombre1", "A", "tipo1", "1",
                "serie2", "4|5", "nombre2", "B", "tipo2", "0");
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        assertEquals("Día", plot.getDomainAxis().getLabel());
        // numeroSeries is 3 and serie0 holds only labels, so A and B give two datasets.
        assertEquals(2, plot.getDatasetCount());
        CategoryDataset datos = plot.getDataset(0);
        assertEquals("A", datos.getRowKey(0));
        assertEquals(2.5, datos.getValue("A", "martes").doubleValue(), 0);
        assertEquals(3.0, datos.getValue("A", "miércoles").doubleValue(), 0);
        assertEquals(5.0, plot.getDataset(1).getValue("B", "martes").doubleValue(), 0);
        // B has two values, so it fills only lunes and martes of the three categories.
        assertEquals(2, plot.getDataset(1).getColumnCount());
        // Cada dataset tiene su propio renderer, con el estilo de su tipo
        LineAndShapeRenderer r0 = (LineAndShapeRenderer) plot.getRenderer(0);
        LineAndShapeRenderer r1 = (LineAndShapeRenderer) plot.getRenderer(1);
        // tipo1 is "1", so A is drawn with shapes and no lines; tipo2 is "0", so B is drawn with
        // lines only.
        assertEquals(false, r0.getItemLineVisible(0, 0));
        assertEquals(true, r0.getItemShapeVisible(0, 0));
        assertEquals(true, r1.getItemLineVisible(0, 0));
        assertEquals(false, r1.getItemShapeVisible(0, 0));
    }
}
